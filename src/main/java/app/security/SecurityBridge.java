package app.security;

/** The security bridge (security.SecurityBridge) under the name ZimNetworkService uses. */
public class SecurityBridge extends security.SecurityBridge {
}
