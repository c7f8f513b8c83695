package app.viewmodel

/** The account screens import AuthViewModel under this name. */
typealias AccountViewModel = app.auth2.AuthViewModel
