/*
 * Empty class used as the element type of MenuRouteChild children, holding no data.
 */
package com.quavano.model.common

class ChildChild
