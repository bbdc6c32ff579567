/*
 * Nests FinishChoosePersonal, which wraps a mutable, reassignable list of UserContact.
 */
package com.bralafen.libmain.data

class EventBus {
    data class FinishChoosePersonal(var list: MutableList<UserContact>)
}
