/*
 * Holds a single coroutine Job in a final field set by the constructor.
 */
package app.animation2;

import kotlinx.coroutines.Job;

public final class JobHolder {
    public final Job job;

    public JobHolder(Job job) {
        this.job = job;
    }
}
