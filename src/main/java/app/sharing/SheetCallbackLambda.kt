package app.sharing

/**
 * A no-argument callback of the teams sheet wrapped for it (kind 0, ModalSheetContent's delete
 * callback): the same wrapper as callbacks.ActionLambda, which calls the wrapped callback.
 */
typealias SheetCallbackLambda = callbacks.ActionLambda
