/*
 * PlatformException whose caller-supplied message follows the platform's class-name prefix.
 */
package app.login.error

class CustomPlatformException(platform: Platform<*>, msg: String) : PlatformException(platform, msg)
