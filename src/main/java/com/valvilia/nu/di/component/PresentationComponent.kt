/*
 * Dagger subcomponent scoped to PresentationScope that injects the app's activities and fragments.
 * It is obtained from the root component's builder method, given a PresentationModule, then built.
 * It inherits every singleton binding of the parent, so screens can receive both application-wide
 * objects and PresentationModule bindings. Each inject overload fills the @Inject members of
 * exactly the type it names.
 */
package com.valvilia.nu.di.component

import com.valvilia.nu.di.module.PresentationModule
import com.valvilia.nu.di.scope.PresentationScope
import com.valvilia.nu.ui.ActivityWebView
import com.valvilia.nu.ui.auth.login.LoginActivity
import com.valvilia.nu.ui.auth.registration.RegistrationActivity
import com.valvilia.nu.ui.auth.signUpThanks.SignUpThanksActivity
import com.valvilia.nu.ui.base.BaseMagazineFragment
import com.valvilia.nu.ui.bibliothek.BibliothekFragment
import com.valvilia.nu.ui.bibliothek.single.BibliothekSingleFragment
import com.valvilia.nu.ui.home.HomeFragment
import com.valvilia.nu.ui.info.InfoFragment
import com.valvilia.nu.ui.info.pageInfo.PageInfoFragment
import com.valvilia.nu.ui.kiosk.KioskFragment
import com.valvilia.nu.ui.load_magazine.LoadMagazineFragment
import com.valvilia.nu.ui.magazineDetail.IssueDetailsFragment
import com.valvilia.nu.ui.magazineDetail.MagazineDetailFragment
import com.valvilia.nu.ui.main.MainActivity
import com.valvilia.nu.ui.myMagazines.MyMagazinesFragment
import com.valvilia.nu.ui.pdfReader.PdfReaderActivity
import com.valvilia.nu.ui.preview.PreviewFragment
import com.valvilia.nu.ui.settings.SettingsFragment
import com.valvilia.nu.ui.splash.SplashActivity
import dagger.Subcomponent

@PresentationScope
@Subcomponent(modules = [PresentationModule::class])
interface PresentationComponent {

    /**
     * Callers hand over the module instance themselves, and Dagger uses that instance for the
     * PresentationModule bindings of the built component.
     */
    @Subcomponent.Builder
    interface Builder {
        fun presentationModule(module: PresentationModule): Builder
        fun build(): PresentationComponent
    }

    fun inject(loginActivity: LoginActivity)

    fun inject(loginActivity: RegistrationActivity)

    fun inject(signUpThanksActivity: SignUpThanksActivity)

    fun inject(homeFragment: HomeFragment)

    fun inject(contentsFragment: InfoFragment)

    fun inject(pageInfoFragment: PageInfoFragment)

    fun inject(settingsFragment: SettingsFragment)

    fun inject(myMagazinesFragment: MyMagazinesFragment)

    fun inject(magazineDetailFragment: MagazineDetailFragment)

    fun inject(kioskFragment: KioskFragment)

    fun inject(loadMagazineFragment: LoadMagazineFragment)

    fun inject(issueDetailsFragment: IssueDetailsFragment)

    fun inject(pdfReaderActivity: PdfReaderActivity)

    fun inject(activityWebView: ActivityWebView)

    fun inject(mainActivity: MainActivity)

    fun inject(bibliothekFragment: BibliothekFragment)

    fun inject(baseMagazineFragment: BaseMagazineFragment)

    fun inject(splashActivity: SplashActivity)

    fun inject(previewFragment: PreviewFragment)
    fun inject(bibliothekSingleFragment: BibliothekSingleFragment)
}
