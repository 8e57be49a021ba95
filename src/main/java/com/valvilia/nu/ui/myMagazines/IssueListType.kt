package com.valvilia.nu.ui.myMagazines

import com.google.gson.reflect.TypeToken
import com.valvilia.nu.data.entity.IssuesEntityNew

// Gson type of a cached list of issues
class IssueListType internal constructor() : TypeToken<List<IssuesEntityNew>>()
