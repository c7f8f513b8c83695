/*
 * Runnable whose run only calls getClass() on target.holder, which throws NullPointerException if
 * holder is null. All six branches, default included, run the same statement, so kind changes no
 * outcome.
 */
package app.auth;

public final class DispatchTask implements Runnable {
    public final DispatchTarget target;
    public final int kind;

    public DispatchTask(DispatchTarget target, Object value, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 0:
                target.holder.getClass();
                break;
            case 1:
                target.holder.getClass();
                break;
            case 2:
                target.holder.getClass();
                break;
            case 3:
                target.holder.getClass();
                break;
            case 4:
                target.holder.getClass();
                break;
            default:
                target.holder.getClass();
                break;
        }
    }
}
