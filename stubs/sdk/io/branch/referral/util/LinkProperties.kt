// Stand-in for Branch's Android SDK (see io/branch/referral/Branch.kt): a link's properties.
package io.branch.referral.util

/**
 * Empty here, unlike the SDK's class.
 */
class LinkProperties
