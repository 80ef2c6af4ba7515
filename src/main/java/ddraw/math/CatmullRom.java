/*
 * Supplies the four cubic Catmull-Rom blending weights for control-point offsets -2 to 1; for
 * every t the four weights sum to 1, and any other offset gets weight 0.
 */
package ddraw.math;

public class CatmullRom extends Bspline {
    float b(int i, float t)
    {
        switch(i)
        {
            case -2:
                return (((-t+2)*t-1)*t)/2;
            case -1:
                return (((3*t-5)*t)*t+2)/2;
            case 0:
                return ((-3*t+4)*t+1)*t/2;
            case 1:
                return ((t-1)*t*t)/2;
        }
        return 0;
    }
}
