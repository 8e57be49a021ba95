/*
 * Captures List<IssuesEntityNew> as a Gson type token, so the generic type survives erasure.
 */
package com.valvilia.nu.ui.home

import com.google.gson.reflect.TypeToken
import com.valvilia.nu.data.entity.IssuesEntityNew

class IssueListType : TypeToken<List<IssuesEntityNew>>() {
}
