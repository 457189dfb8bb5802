/*
 * Adapts a weekly build schedule stored in UTC to local days and hours. Reads convert the stored
 * start and day mask into local time. Writes go through write, which converts them back, and each
 * setter rewrites both values together, since a shift across midnight moves the days. rotate moves
 * the day mask, and toScheduleDays turns the shifted bits back into ScheduleDays flags.
 */
package unnamed;

import com.microsoft.schemas.TeamFoundation._2005._06.Build.BuildService._03.Schedule;
import com.elrotix.core.build.IBuildDefinition;
import com.elrotix.core.build.ISchedule;
import com.elrotix.core.build.enums.ScheduleDays;
import com.elrotix.core.build.enums.ScheduleType;

import java.util.TimeZone;

/**
 * Wraps the web service Schedule, which holds its start time in seconds after midnight UTC and
 * its days as UTC days. The getters and setters here speak local hours and local days; a start
 * time that crosses midnight in the conversion moves the days by one.
 */
public class ScheduleWrapper implements ISchedule {

	private static final int SECONDS_PER_DAY = 24 * 60 * 60;

	private final Schedule schedule;
	private IBuildDefinition buildDefinition;

	public ScheduleWrapper(Schedule schedule) {
		this.schedule = schedule;
	}

	public Schedule getSchedule() {
		return schedule;
	}

	public IBuildDefinition getBuildDefinition() {
		return buildDefinition;
	}

	/**
	 * Sets the definition this schedule belongs to.
	 */
	public void setBuildDefinition(IBuildDefinition buildDefinition) {
		this.buildDefinition = buildDefinition;
	}

	public ScheduleDays getDaysToBuild() {
		// With a UTC start of 23:00 (82800 s) and an offset of +2 h, local is 90000 s. floorDiv
		// gives 1, so each day moves one later.
		int local = schedule.getUtcStartTime() + offsetSeconds();
		return toScheduleDays(rotate(ScheduleDays.fromExternalValue(schedule.getUtcDaysToBuild()).toIntFlags(),
				Math.floorDiv(local, SECONDS_PER_DAY)));
	}

	public void setDaysToBuild(ScheduleDays value) {
		// Setting the days also rewrites the start from the whole local hour.
		write(value.toIntFlags(), getStartTime());
	}

	/**
	 * The local hour, 0 to 23; minutes are dropped.
	 */
	public int getStartTime() {
		// floorMod keeps the hour in range: 90000 s gives 3600 s, which is hour 1.
		int local = Math.floorMod(schedule.getUtcStartTime() + offsetSeconds(), SECONDS_PER_DAY);
		return local / 3600;
	}

	public void setStartTime(int value) {
		write(getDaysToBuild().toIntFlags(), value);
	}

	public ScheduleType getSheduleType() {
		return ScheduleType.WEEKLY;
	}

	/**
	 * Converts local days and hour to UTC and stores them.
	 */
	private void write(int localDays, int localHour) {
		// Hour 1 at +2 h gives -3600 s. floorDiv gives -1, so the days move one earlier, and
		// floorMod stores 82800 s, which is 23:00 UTC.
		int utc = localHour * 3600 - offsetSeconds();
		int utcDays = rotate(localDays, Math.floorDiv(utc, SECONDS_PER_DAY));
		schedule.setUtcStartTime(Math.floorMod(utc, SECONDS_PER_DAY));
		schedule.setUtcDaysToBuild(toScheduleDays(utcDays).toExternalValue());
	}

	private static int offsetSeconds() {
		// Uses the default zone's offset at the current instant, in seconds.
		return TimeZone.getDefault().getOffset(System.currentTimeMillis()) / 1000;
	}

	/**
	 * Moves each day of the mask by the given number of days: Monday + 1 is Tuesday, Sunday + 1
	 * is Monday.
	 */
	private static int rotate(int days, int by) {
		int n = Math.floorMod(by, 7);
		// n is 0 to 6, and the mask keeps only the seven day bits.
		return ((days << n) | (days >>> (7 - n))) & ScheduleDays.ALL.toIntFlags();
	}

	private static ScheduleDays toScheduleDays(int days) {
		ScheduleDays result = ScheduleDays.NONE;
		ScheduleDays[] each = { ScheduleDays.MONDAY, ScheduleDays.TUESDAY, ScheduleDays.WEDNESDAY,
				ScheduleDays.THURSDAY, ScheduleDays.FRIDAY, ScheduleDays.SATURDAY, ScheduleDays.SUNDAY };
		for (int i = 0; i < each.length; i++) {
			// Every day bit that is set adds its flag to the result.
			if ((days & each[i].toIntFlags()) != 0) {
				result = result.combine(each[i]);
			}
		}
		return result;
	}
}
