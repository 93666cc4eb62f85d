/*
 * Mutable holder for four base URL strings and a public key string.
 */
package crypto

data class NetRequestConfig (
    var debugBaseUrl:String,
    var devBaseUrl:String,
    var preBaseUrl:String,
    var releaseBaseUrl:String,
    var publicKey:String,
)
