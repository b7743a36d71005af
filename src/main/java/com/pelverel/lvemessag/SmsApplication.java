package com.pelverel.lvemessag;

import android.app.Application;

import com.pelverel.lvemessag.database.DatabaseHelper;

public class SmsApplication extends Application {

    DatabaseHelper db;

    /**
     * Creates one DatabaseHelper on first call and reuses it afterwards; createDataBase runs only
     * on that first call.
     */
    public DatabaseHelper getDB(){

        if(db==null){

            // if db instance not available, create new one
            db = new DatabaseHelper(getApplicationContext());
            db.createDataBase(); //create the database
        }

        return db;
    }
}
