package com.talsatec.data.common.db

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.Query
import com.talsatec.data.common.model.User

/**
 * The signed-in user, kept so the app starts signed in.
 */
@Dao
interface UserDao {

    /**
     * Throws SQLiteConstraintException when a user with the same id is stored.
     */
    @Insert
    fun insert(user: User)

    /**
     * Deletes by id only; deleting a user that is not stored changes nothing and does not throw.
     */
    @Delete
    fun delete(user: User)

    /**
     * The stored user, or null when nobody is signed in.
     */
    @Query("SELECT * FROM User LIMIT 1")
    fun getUser(): User?
}
