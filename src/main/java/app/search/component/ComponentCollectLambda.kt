/*
 * Stores each credentials value it is invoked with in the wrapped component's repository, cast to
 * CredentialsRepository.
 */
package app.search.component

import app.core2.Credentials
import app.credentials.CredentialsRepository

class ComponentCollectLambda(private val component: SearchComponentWrapper) {
    suspend operator fun invoke(credentials: Credentials) {
        (component.credentialsRepository as CredentialsRepository).storeCredential(credentials)
    }
}
