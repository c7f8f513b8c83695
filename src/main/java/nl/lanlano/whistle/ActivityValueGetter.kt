package nl.lanlano.whistle



class ActivityValueGetter(
    private val activity: MainMobileActivity,
    private val switchCases: Int
) : () -> Any {
    override fun invoke(): Any {
        // Values 0 and 3 call f, and 1 and 4 call i. Any other value, including negatives, calls
        // g.
        return when (switchCases) {
            0 -> {
                activity.f()
            }
            1 -> {
                activity.i()
            }
            2 -> {
                activity.g()
            }
            3 -> {
                activity.f()
            }
            4 -> {
                activity.i()
            }
            else -> {
                activity.g()
            }
        }
    }
}
