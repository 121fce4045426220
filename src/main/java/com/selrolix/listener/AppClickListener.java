package com.selrolix.listener;

/**
 * Told of a tap on an app of a list or grid: its position and its row.
 */
public interface AppClickListener {

    void onAppClick(int position, int row);
}
