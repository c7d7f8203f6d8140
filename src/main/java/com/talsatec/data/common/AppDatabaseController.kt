package com.talsatec.data.common

import android.content.Context
import androidx.room.Room
import com.talsatec.data.common.db.AppDatabase
import com.talsatec.data.common.db.UserDao

/**
 * Wraps the [AppDatabase], building it lazily on first use, and exposes its [userDao].
 */
class AppDatabaseController(
    context: Context,
    databaseName: String = DATABASE_NAME
) {
    /**
     * Built on the first read of userDao and then reused, once per controller; each controller
     * builds its own database.
     */
    private val appDatabase by lazy {
        Room.databaseBuilder(context, AppDatabase::class.java, databaseName).build()
    }

    val userDao: UserDao get() = appDatabase.userDao()

    companion object {
        const val DATABASE_NAME = "app_database"
    }
}
