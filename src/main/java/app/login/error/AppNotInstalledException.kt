/*
 * PlatformException that always carries the same fixed message after the platform's class-name
 * prefix.
 */
package app.login.error

class AppNotInstalledException(platform: Platform<*>) : PlatformException(platform, "APP未安装")
