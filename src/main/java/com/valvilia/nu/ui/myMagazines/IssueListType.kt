package com.valvilia.nu.ui.myMagazines

import com.google.gson.reflect.TypeToken
import com.valvilia.nu.data.entity.IssuesEntityNew

// Gson type of a cached list of issues
class MyMagazinesPresenterLoadFromCacheClosure1x1x1 internal constructor() : TypeToken<List<IssuesEntityNew>>()
