/*
 * Builds the app's view models, giving each one the MainRepository passed to this factory, so all
 * view models made by one factory share that repository. create compares the requested class with
 * each listed view model class in turn and returns a new instance of the first match. Classes are
 * compared by exact equality, so a subclass of a listed view model does not match its parent's
 * entry. A class not listed falls through to the final line.
 */
package com.lanbefen.dsewa.ui.factory

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

import com.lanbefen.dsewa.data.repositories.MainRepository
import com.lanbefen.dsewa.ui.viewmodel.AddMoneyViewModel
import com.lanbefen.dsewa.ui.viewmodel.CSPViewModel
import com.lanbefen.dsewa.ui.viewmodel.ElectricityPayViewModel
import com.lanbefen.dsewa.ui.viewmodel.HomeActivityViewModel
import com.lanbefen.dsewa.ui.viewmodel.HomeFragmentViewModel
import com.lanbefen.dsewa.ui.viewmodel.IndiaRechargeViewModel
import com.lanbefen.dsewa.ui.viewmodel.IntroViewModel
import com.lanbefen.dsewa.ui.viewmodel.LoginViewModel
import com.lanbefen.dsewa.ui.viewmodel.MPinViewModel
import com.lanbefen.dsewa.ui.viewmodel.MainViewModel
import com.lanbefen.dsewa.ui.viewmodel.MyOrderViewModel
import com.lanbefen.dsewa.ui.viewmodel.NepalInternetPayViewModel
import com.lanbefen.dsewa.ui.viewmodel.NepalRechargeViewModel
import com.lanbefen.dsewa.ui.viewmodel.NotificationViewModel
import com.lanbefen.dsewa.ui.viewmodel.OtpViewModel
import com.lanbefen.dsewa.ui.viewmodel.ProfileViewModel
import com.lanbefen.dsewa.ui.viewmodel.RemmitanceViewModel
import com.lanbefen.dsewa.ui.viewmodel.SearchViewModel
import com.lanbefen.dsewa.ui.viewmodel.ServiceProviderViewModel
import com.lanbefen.dsewa.ui.viewmodel.SettingViewModel
import com.lanbefen.dsewa.ui.viewmodel.SplashViewModel

/**
 * The repository is kept for the factory's lifetime and passed to every constructor below.
 */
class MainViewModelFactory(private val repository: MainRepository) : ViewModelProvider.NewInstanceFactory()
{
   /**
    * The checks run top to bottom and return at the first equal class. For example, a request for
    * MPinViewModel::class.java fails the first fourteen checks and returns at the fifteenth. Each
    * "as T" is an unchecked cast, because T is erased at runtime.
    */
   override fun <T : ViewModel> create(modelClass: Class<T>): T
   {

       // equals on Class objects matches only the identical class, not subclasses or interfaces.
       if (modelClass.equals(LoginViewModel::class.java))
           return LoginViewModel(repository) as T
       if (modelClass.equals(ProfileViewModel::class.java))
           return ProfileViewModel(repository) as T
       if (modelClass.equals(SplashViewModel::class.java))
           return SplashViewModel(repository) as T
       if (modelClass.equals(OtpViewModel::class.java))
           return OtpViewModel(repository) as T
       if (modelClass.equals(HomeActivityViewModel::class.java))
           return HomeActivityViewModel(repository) as T
       if (modelClass.equals(HomeFragmentViewModel::class.java))
           return HomeFragmentViewModel(repository) as T
       if (modelClass.equals(NotificationViewModel::class.java))
           return NotificationViewModel(repository) as T
       if (modelClass.equals(SettingViewModel::class.java))
           return SettingViewModel(repository) as T
       if (modelClass.equals(ServiceProviderViewModel::class.java))
           return ServiceProviderViewModel(repository) as T
       if (modelClass.equals(AddMoneyViewModel::class.java))
           return AddMoneyViewModel(repository) as T
       if (modelClass.equals(IntroViewModel::class.java))
           return IntroViewModel(repository) as T
       if (modelClass.equals(ElectricityPayViewModel::class.java))
           return ElectricityPayViewModel(repository) as T
       if (modelClass.equals(NepalRechargeViewModel::class.java))
           return NepalRechargeViewModel(repository) as T
       if (modelClass.equals(NepalInternetPayViewModel::class.java))
           return NepalInternetPayViewModel(repository) as T
       if (modelClass.equals(MPinViewModel::class.java))
           return MPinViewModel(repository) as T
       if (modelClass.equals(MyOrderViewModel::class.java))
           return MyOrderViewModel(repository) as T
       if (modelClass.equals(RemmitanceViewModel::class.java))
           return RemmitanceViewModel(repository) as T
       if (modelClass.equals(CSPViewModel::class.java))
           return CSPViewModel(repository) as T
       if (modelClass.equals(SearchViewModel::class.java))
           return SearchViewModel(repository) as T
       if (modelClass.equals(IndiaRechargeViewModel::class.java))
           return IndiaRechargeViewModel(repository) as T
       if (modelClass.equals(MainViewModel::class.java))
           return MainViewModel(repository) as T
      // Any class not matched above receives a LoginViewModel built from the same repository,
      // whatever modelClass was requested.
      return LoginViewModel(repository) as T
   }


}
