package config

/**
 * The maker's server address and the agreement links (also named api.AgreementUrls,
 * constant.AgreementUrls).
 */
object AppConfig {
    var scheme: String = "https"
    var host: String = ""
    var port: Int = 443
    var privacyPolicyUrl: String = ""
    var userAgreementUrl: String = ""
}
