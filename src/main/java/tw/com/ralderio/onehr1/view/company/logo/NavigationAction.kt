/*
 * Groups back-navigation actions: a back click and a confirmation to leave without saving.
 */
package tw.com.ralderio.onehr1.view.company.logo

sealed interface NavigationAction : CompanyLogoAction {
    data object BackClicked : NavigationAction
    data object BackWithoutSavingConfirmed : NavigationAction
}
