package nl.lanlano.whistle



class ActivityValueGetter(
    private val activity: MainMobileActivity,
    private val switchCases: Int
) : () -> Any {
    override fun invoke(): Any {
        // Values 0 and 3 give the view model store, and 1 and 4 the view model factory. Any other
        // value, including negatives, gives the creation extras.
        return when (switchCases) {
            0 -> {
                activity.viewModelStore
            }
            1 -> {
                activity.defaultViewModelProviderFactory
            }
            2 -> {
                activity.defaultViewModelCreationExtras
            }
            3 -> {
                activity.viewModelStore
            }
            4 -> {
                activity.defaultViewModelProviderFactory
            }
            else -> {
                activity.defaultViewModelCreationExtras
            }
        }
    }
}
