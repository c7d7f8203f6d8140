package com.talsatec.views.common.model

/**
 * Kind of a snackbar message. Stored by name in parcels (see [Message]).
 */
enum class SnackbarType {
    INFORMATION,
    SUCCESS,
    WARNING,
    ERROR,
    LOADING,
}
