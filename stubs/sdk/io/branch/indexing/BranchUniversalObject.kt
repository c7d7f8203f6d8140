// Stand-in for Branch's Android SDK (see io/branch/referral/Branch.kt): the content a link carries.
package io.branch.indexing

class BranchUniversalObject {
    val contentMetadata = ContentMetadata()

    class ContentMetadata {
        val customMetadata: HashMap<String, String> = HashMap()
    }
}
