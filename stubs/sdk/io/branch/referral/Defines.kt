// Stand-in for Branch's Android SDK (see Branch.kt): the attribution levels.
package io.branch.referral

class Defines {
    enum class BranchAttributionLevel { FULL, REDUCED, MINIMAL, NONE }
}
