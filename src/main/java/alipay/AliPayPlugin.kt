package alipay

/** The AliPay plugin registered with framework.AppLib (the AliPay SDK itself is a stand-in that never pays). */
class AliPayPlugin
