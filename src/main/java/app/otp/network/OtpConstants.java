/*
 * Declares an empty final class in the OTP network package, with no members.
 */
package app.otp.network;

public final class OtpConstants {
}
