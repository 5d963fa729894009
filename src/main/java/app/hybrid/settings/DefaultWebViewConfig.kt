/*
 * Concrete WebViewConfig that adds nothing to the base.
 */
package app.hybrid.settings

class DefaultWebViewConfig : WebViewConfig() {

}
