package unnamed

import com.dorleza.repository.model.responseModel.livetv.ProgramGuideFilters

/**
 * One presenter slot of the programme guide: date is the slot's day in epoch seconds and
 * startToEndHour its hours, e.g. "09 PM - 10 PM". selected is the presenter list's own selection.
 */
data class ProgramGuide(
    val title: String,
    val startToEndHour: String,
    val day: String,
    val date: Long,
    val description: String,
    var selected: Boolean,
    val presenterImage: String? = null
) {
    /** The slot's GMT date and start time, as ProgramGuideFilters gives it for a filter entry. */
    fun fetchSelectedDateTime(): String =
        ProgramGuideFilters(title, startToEndHour, day, date).fetchSelectedDateTime()
}
