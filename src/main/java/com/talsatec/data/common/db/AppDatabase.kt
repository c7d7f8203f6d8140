package com.talsatec.data.common.db

import androidx.room.Database
import androidx.room.RoomDatabase
import androidx.room.TypeConverters
import com.talsatec.data.common.model.User

/**
 * Holds the signed-in [User]; changing that entity requires raising the version.
 */
@Database(
    entities = [User::class],
    version = 1
)
/**
 * Needed for User.organisations, which is stored as JSON text.
 */
@TypeConverters(OrganisationsConverter::class)
abstract class AppDatabase : RoomDatabase() {
    /**
     * AppDatabase_Impl hands out one shared UserDao.
     */
    abstract fun userDao(): UserDao
}
