package app.core

/** The graph's module for the platform account manager, which the credential store keeps accounts in. */
object AccountManagerFactory
