// Stand-in for Branch's Android SDK (see Branch.kt): the error a session reports.
package io.branch.referral

class BranchError(val message: String, val errorCode: Int) {
    override fun toString() = message

    companion object {
        const val ERR_BRANCH_NOT_INSTANTIATED = -108
    }
}
