/*
 * Holds the file extension given to internal binary files.
 */
package com.talsatec.network.constants

object FileConstants {
    const val INTERNAL_BIN_FILE_EXT = ".bin"
}
