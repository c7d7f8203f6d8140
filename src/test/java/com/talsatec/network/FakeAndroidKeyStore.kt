/*
 * Registers a JCA provider under the AndroidKeyStore name whose key store and AES key generator
 * share one in-memory map keyed by alias. A key generated with a KeyGenParameterSpec is stored
 * under that spec's keystoreAlias, and a later KeyStore lookup by that alias returns it. Because
 * the map lives in a singleton, keys outlive a single test in the same process.
 */
package com.talsatec.network

import android.security.keystore.KeyGenParameterSpec
import java.security.Key
import java.security.KeyStore
import java.security.KeyStoreSpi
import java.security.Provider
import java.security.SecureRandom
import java.security.Security
import java.security.cert.Certificate
import java.security.spec.AlgorithmParameterSpec
import java.util.Collections
import java.util.Date
import java.util.Enumeration
import java.util.concurrent.ConcurrentHashMap
import javax.crypto.KeyGenerator
import javax.crypto.KeyGeneratorSpi
import javax.crypto.SecretKey

/**
 * Test-only "AndroidKeyStore" provider (Robolectric has none), so the app's encrypted preferences work in tests:
 * keys are plain in-memory AES keys.
 */
object FakeAndroidKeyStore {
    /**
     * Shared by every key store and generator instance the provider creates.
     */
    private val keys = ConcurrentHashMap<String, Key>()

    fun install() {
        // Registering only when no provider of that name exists lets each test's setup call this
        // again without adding a second one.
        if (Security.getProvider(NAME) == null) Security.addProvider(FakeProvider())
    }

    private const val NAME = "AndroidKeyStore"

    class FakeProvider : Provider(NAME, 1.0, "In-memory key store for tests") {
        init {
            // The JCA creates these classes by reflection from the class names, which needs them
            // public with a no-argument constructor.
            put("KeyStore.$NAME", FakeKeyStoreSpi::class.java.name)
            put("KeyGenerator.AES", FakeAesKeyGenerator::class.java.name)
        }
    }

    class FakeKeyStoreSpi : KeyStoreSpi() {
        /**
         * Passwords are ignored, and an unknown alias gives null.
         */
        override fun engineGetKey(alias: String, password: CharArray?): Key? = keys[alias]
        override fun engineGetCertificateChain(alias: String?): Array<Certificate>? = null
        override fun engineGetCertificate(alias: String?): Certificate? = null
        override fun engineGetCreationDate(alias: String?): Date = Date()
        override fun engineSetKeyEntry(alias: String, key: Key, password: CharArray?, chain: Array<out Certificate>?) {
            keys[alias] = key
        }
        override fun engineSetKeyEntry(alias: String?, key: ByteArray?, chain: Array<out Certificate>?) = throw UnsupportedOperationException()
        override fun engineSetCertificateEntry(alias: String?, cert: Certificate?) = throw UnsupportedOperationException()
        override fun engineDeleteEntry(alias: String) {
            keys.remove(alias)
        }
        override fun engineAliases(): Enumeration<String> = Collections.enumeration(keys.keys)
        override fun engineContainsAlias(alias: String) = keys.containsKey(alias)
        override fun engineSize() = keys.size
        override fun engineIsKeyEntry(alias: String) = keys.containsKey(alias)
        override fun engineIsCertificateEntry(alias: String?) = false
        override fun engineGetCertificateAlias(cert: Certificate?): String? = null
        override fun engineStore(stream: java.io.OutputStream?, password: CharArray?) = Unit
        /**
         * Loading is a no-op, so the usual getInstance followed by load(null) works with no
         * backing file.
         */
        override fun engineLoad(stream: java.io.InputStream?, password: CharArray?) = Unit
        override fun engineLoad(param: KeyStore.LoadStoreParameter?) = Unit
    }

    class FakeAesKeyGenerator : KeyGeneratorSpi() {
        private var alias: String? = null

        override fun engineInit(random: SecureRandom?) = Unit
        override fun engineInit(params: AlgorithmParameterSpec?, random: SecureRandom?) {
            // Only a KeyGenParameterSpec supplies an alias. Any other parameter type sets it to
            // null, so the key generated next is returned but not stored.
            alias = (params as? KeyGenParameterSpec)?.keystoreAlias
        }
        override fun engineInit(keysize: Int, random: SecureRandom?) = Unit
        /**
         * Delegates to a 256-bit AES generator from the JDK provider named in the call, then saves
         * the key under the alias if one was set.
         */
        override fun engineGenerateKey(): SecretKey =
            KeyGenerator.getInstance("AES", "SunJCE").apply { init(256) }.generateKey().also { key -> alias?.let { keys[it] = key } }
    }
}
