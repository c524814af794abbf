package unnamed

/**
 * Logout response (LOGOUT); logoutInformation.status is true once the server has ended the session.
 */
data class LogoutResponseModel(val logoutInformation: LogoutInformation) {
    data class LogoutInformation(val status: Boolean)
}
