package unnamed

import com.dorleza.repository.model.Error.Error

/**
 * Logout response (LOGOUT); logoutInformation.status is true once the server has ended the session,
 * error says why it didn't.
 */
data class LogoutResponseModel(val logoutInformation: LogoutInformation, val error: Error?) {
    data class LogoutInformation(val status: Boolean)
}
