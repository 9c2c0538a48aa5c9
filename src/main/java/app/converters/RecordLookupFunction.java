package app.converters;

import functions.ThrowingFunction;

import retrofit2.Response;

/**
 * Looks up the record via lookupRecord; its exceptions propagate.
 */
public final class RecordLookupFunction implements ThrowingFunction {
    @Override
    public final Object apply( Object obj ) throws Throwable {
        return LiveHttpGeneralService.parseSiteInfoMap( (Response) obj );
    }
}
