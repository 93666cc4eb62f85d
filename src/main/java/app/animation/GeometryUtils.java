/*
 * Static plane-geometry helpers on PointF. They offset a point both ways along a line of a given
 * slope, classify another point relative to a reference point into a numbered quadrant, measure
 * Euclidean distance, and adjust or convert angles in radians.
 */
package app.animation;

import android.graphics.PointF;

import java.util.List;

/**
 *
 * 类描述：图形展开时，辅助计算
 * 
 */
public class GeometryUtils
{
    public static final double TWO_PI= 2 * Math.PI;

    /**
     * 根据间隔（distance）和当前关键位置坐标点，结合直线斜率，计算出两侧偏移后的位置坐标点
     * @param- startPoint 当前关键位置点
     * @param -distance 间隔距离
     * @param-slope 斜率，为null时只在X轴方向偏移distance
     * @param-offsetPoints 输出参数，保存计算的结果
     */
    public static void addOffsetPoints(PointF startPoint, float distance, Double slope, List<PointF> offsetPoints) {
        // With a null slope, the defaults give a purely horizontal offset of distance on each
        // side.
        float xOffset = distance;
        float yOffset = 0;
        if (slope != null) {
            /*
                一个点在X轴方向的距离offset为：
                xOffset = distance * cos(atan(slope))
            */
            double rad = (float) Math.atan(slope);
            // atan returns an angle in (-π/2, π/2), so the cosine is positive and xOffset has the
            // same sign as distance. For slope 1 and distance 10, the angle is π/4 and both
            // offsets are about 7.07.
            xOffset = (float) (distance * Math.cos(rad));
            /*
                在Y轴方向距离offset为：
                ｙOffset = distance * sin(atan(slope))
            */
            yOffset = (float) (distance * Math.sin(rad));
        }
        // The two points are symmetric about startPoint. The first lies toward +x along the line
        // and the second toward -x.
        offsetPoints.add(new PointF(startPoint.x + xOffset, startPoint.y + yOffset));
        offsetPoints.add(new PointF(startPoint.x - xOffset, startPoint.y - yOffset));
    }

    /**
     * 判断另一个点与关键点的象限关系
     */
    public static int getQuadrant(PointF mainPoint, PointF otherPoint) {
        // The numbers follow screen coordinates, where y grows downward. If the other point is
        // left-up it returns 4, left-down 1, right-up 3 and right-down 2. If the point shares an x
        // or a y with mainPoint, the result is -1.
        if (mainPoint.x > otherPoint.x) {
            if (mainPoint.y > otherPoint.y) {
                return 4;
            }else if(mainPoint.y < otherPoint.y){
                return 1;
            }
        }else if (mainPoint.x < otherPoint.x) {
            if (mainPoint.y > otherPoint.y) {
                return 3;
            }else if (mainPoint.y < otherPoint.y) {
                return 2;
            }
        }
        return -1;
    }

    /**
     * 计算两点之间的距离
     */
    public static float getDistance(PointF mainPoint, PointF otherPoint) {
        return (float) Math.sqrt(Math.pow(mainPoint.x - otherPoint.x, 2) + Math
                .pow(mainPoint.y - otherPoint.y, 2));
    }

    /**
     * 负角度先加90°，再按序号叠加(index - 1)个90°
     */
    public static double getAngleForIndex(double angle, int index) {
        // Example: angle -π/6 with index 2 becomes -π/6 + π/2 = π/3, then π/3 + π/2 = 5π/6. Index
        // 1 adds nothing beyond the negative-angle shift.
        if (angle < 0) {
            angle += Math.PI / 2;
        }
        return angle + (index - 1) * Math.PI / 2;
    }

    public static double toDegrees(double radians) {
        // Same result as Math.toDegrees; π gives 180.
        return (radians / TWO_PI) * 360;
    }

}
