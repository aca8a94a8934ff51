// Stand-in for the ad SDK's error codes, not the SDK itself. The stand-in never fails, so it
// names no code.
package com.mopub.mobileads;

public enum MoPubErrorCode {
}
