// Stand-in for Firebase Messaging's registration RPC client (no registry serves it).
package messaging;

public final class RegistrationClient {
}
