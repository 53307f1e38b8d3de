package com.welvono.hari.data

import android.content.Context
import androidx.room.Room
import androidx.room.RoomDatabase
import app.data.TextCategoryDao
import app.data.TextContentDao

/** The quotes database; AppDatabase_Impl is its hand-written Room implementation. */
abstract class AppDatabase : RoomDatabase() {
    abstract fun textCategoryDao(): TextCategoryDao

    abstract fun textContentDao(): TextContentDao

    companion object {
        @Volatile
        private var instance: AppDatabase? = null

        /** The one instance, opened on first use. */
        fun getInstance(context: Context): AppDatabase =
            instance ?: synchronized(this) {
                instance ?: Room.databaseBuilder(context.applicationContext, AppDatabase::class.java, "quotes.db")
                    .build().also { instance = it }
            }
    }
}
