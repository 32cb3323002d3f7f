package com.example.fcropsap;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

/**
 * Started by FirstPageActivity once the F-CropSap master data is stored: the refresh of those tables, by the same
 * download and inserts as its first run, in the background (no dialog on screen).
 */
public class DepartmentService extends Service {

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        new FirstPageActivity().refresh(this);
        return START_NOT_STICKY;
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
