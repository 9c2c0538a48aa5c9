/*
 * Opens the task database through Room. getInstance builds it once, on the first call, from the
 * application context, and every later call returns the same object. Room pairs this abstract
 * class with a generated class named CommissioningDatabase_Impl, which supplies taskDao().
 */
package com.velrotia.app.platimpl.serviceconnector.elvomex.database;

import androidx.room.Room;
import androidx.room.RoomDatabase;

import com.velrotia.app.base.base.BaseApp;

import app.commissioning.TaskDao;

/**
 * 开站任务数据库: task_info 与 task_temp_info 两张表
 */
public abstract class CommissioningDatabase extends RoomDatabase {
    public static final String DATABASE_NAME = "commissioning.db";

    public static volatile CommissioningDatabase instance;

    /**
     * 任务数据访问
     *
     * @return TaskDao
     */
    public abstract TaskDao taskDao();

    /**
     * 应用内共用的数据库, 第一次调用时打开
     *
     * @return CommissioningDatabase
     */
    public static CommissioningDatabase getInstance() {
        if (instance == null) {
            synchronized (CommissioningDatabase.class) {
                // The second check inside the lock keeps two threads that both passed the first
                // check from building two databases. The field is volatile, so other threads see
                // the finished object.
                if (instance == null) {
                    // The application context lives as long as the process, so the shared database
                    // does not hold a shorter-lived context.
                    instance = Room.databaseBuilder(BaseApp.getContext().getApplicationContext(),
                        CommissioningDatabase.class, DATABASE_NAME).build();
                }
            }
        }
        return instance;
    }
}
