/*
 * Room entity for the Master table: plain fields with getters and setters that MasterDaoImpl
 * writes and reads column by column.
 */
package data.model.entity;

import androidx.annotation.NonNull;
import androidx.room.Entity;
import androidx.room.PrimaryKey;

/**
 * A row of the Master table: one launcher activity. uniqueName is the activity's flattened
 * ComponentName, so two rows may share a packageName.
 */
@Entity(tableName = "Master")
public class AppInfo {

    @NonNull
    private String packageName = "";
    private String appName;
    @PrimaryKey
    @NonNull
    private String uniqueName = "";
    /**
     * Stored as column isSelected, with accessors isSelected() and setSelected().
     */
    private boolean isSelected;
    private boolean appUninstalled;
    /**
     * Ordering key for getAll; loadApps gives each new row one past the highest stored value.
     */
    private int sortId;

    @NonNull
    public String getPackageName() {
        return packageName;
    }

    public void setPackageName(@NonNull String packageName) {
        this.packageName = packageName;
    }

    public String getAppName() {
        return appName;
    }

    public void setAppName(String appName) {
        this.appName = appName;
    }

    @NonNull
    public String getUniqueName() {
        return uniqueName;
    }

    public void setUniqueName(@NonNull String uniqueName) {
        this.uniqueName = uniqueName;
    }

    public boolean isSelected() {
        return isSelected;
    }

    public void setSelected(boolean selected) {
        isSelected = selected;
    }

    public boolean isAppUninstalled() {
        return appUninstalled;
    }

    public void setAppUninstalled(boolean appUninstalled) {
        this.appUninstalled = appUninstalled;
    }

    public int getSortId() {
        return sortId;
    }

    public void setSortId(int sortId) {
        this.sortId = sortId;
    }
}
