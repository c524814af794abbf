package unnamed

/**
 * The live-TV programme guide (PROGRAMGUIDE / BEAUTY_PROGRAMGUIDE), also cached whole as JSON
 * under "roa_program_guide".
 */
data class ProgramGuideBase(val programGuide: List<ProgramGuide>)
