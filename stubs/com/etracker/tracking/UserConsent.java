// Replaces etracker's Android SDK.
package com.etracker.tracking;

public enum UserConsent { Unknown, Granted, Denied }
