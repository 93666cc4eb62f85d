/*
 * Inserts one new phone-book contact through the contacts provider in one batch: a raw contact,
 * then a name row and a mobile phone row linked to it.
 */
package contact

import android.content.ContentProviderOperation
import android.content.ContentResolver
import android.provider.ContactsContract

/** Adds a person to the phone book: a new contact with a display name and one mobile number. */
object ContactSaver {

    @JvmStatic
    fun save(resolver: ContentResolver, phone: String?, name: String) {
        // Order matters: both data rows take RAW_CONTACT_ID from the result of operation 0, the
        // raw contact insert, by back reference. Null account type and name leave that raw contact
        // with no account.
        val ops = arrayListOf(
            ContentProviderOperation.newInsert(ContactsContract.RawContacts.CONTENT_URI)
                .withValue(ContactsContract.RawContacts.ACCOUNT_TYPE, null)
                .withValue(ContactsContract.RawContacts.ACCOUNT_NAME, null)
                .build(),
            ContentProviderOperation.newInsert(ContactsContract.Data.CONTENT_URI)
                .withValueBackReference(ContactsContract.Data.RAW_CONTACT_ID, 0)
                .withValue(ContactsContract.Data.MIMETYPE, ContactsContract.CommonDataKinds.StructuredName.CONTENT_ITEM_TYPE)
                .withValue(ContactsContract.CommonDataKinds.StructuredName.DISPLAY_NAME, name)
                .build(),
            ContentProviderOperation.newInsert(ContactsContract.Data.CONTENT_URI)
                .withValueBackReference(ContactsContract.Data.RAW_CONTACT_ID, 0)
                .withValue(ContactsContract.Data.MIMETYPE, ContactsContract.CommonDataKinds.Phone.CONTENT_ITEM_TYPE)
                .withValue(ContactsContract.CommonDataKinds.Phone.NUMBER, phone)
                .withValue(ContactsContract.CommonDataKinds.Phone.TYPE, ContactsContract.CommonDataKinds.Phone.TYPE_MOBILE)
                .build(),
        )
        // Runs all three inserts in one call; provider errors come out as exceptions to the
        // caller, and the app needs permission to write contacts.
        resolver.applyBatch(ContactsContract.AUTHORITY, ops)
    }

    /**
     * Same as save, under a second name.
     */
    @JvmStatic
    fun saveContact(resolver: ContentResolver, phone: String?, name: String) = save(resolver, phone, name)
}
