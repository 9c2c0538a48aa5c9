package alarm;

import kj.o_2;

public final class InvalidPassTipMapper implements o_2
{
    public InvalidPassTipMapper() {}

    /**
     * Maps an error to the tip returned by getInvalidPassTip.
     */
    @Override
    public final Object apply(Object err)
    {
        return ElvomexUserService.getInvalidPassTip((Throwable) err);
    }

    public InvalidPassTipMapper(int i) {}
}
