package nl.lanlano.whistle.helper.qrcode

/**
 * Declares no members, so implementers take on no required methods from it.
 */
interface QRCodeFoundListener
